// Stand-in for Firebase's platforminfo.LibraryVersion (renamed xa.Listener): a library that reports
// its version to the user-agent aggregator.
package xa;

public interface Listener {
}
