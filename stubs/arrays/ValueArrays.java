// Stand-in for the values() arrays that R8 writes for unboxed enums: the codes 1..count in order.
package arrays;

public final class ValueArrays {
    public static int[] create(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
