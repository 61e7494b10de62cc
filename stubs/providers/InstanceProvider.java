// Stand-in for Firebase's Provider under the renamed name: hands out an instance when asked.
package providers;

public interface InstanceProvider<T> {
    T get();
}
