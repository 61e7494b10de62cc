// Stand-in for Kotlin's Function0 under the renamed name: a call with no argument.
package functions;

public interface Supplier {
    Object invoke();
}
