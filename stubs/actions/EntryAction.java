// Stand-in for a renamed Navigation internal: an action on a back-stack entry of an owner, by kind.
package actions;

public class EntryAction {
    public final int kind;
    public final navstack.EntryOwner owner;
    public final navigation.BackStackEntry entry;
    public EntryAction(int kind, navstack.EntryOwner owner, navigation.BackStackEntry entry) {
        this.kind = kind;
        this.owner = owner;
        this.entry = entry;
    }
}
