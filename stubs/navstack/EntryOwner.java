// Stand-in for a renamed Navigation internal: the owner of back-stack entries.
package navstack;

public interface EntryOwner {
}
