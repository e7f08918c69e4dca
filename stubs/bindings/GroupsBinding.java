// Stand-in for a renamed ad-SDK internal: the binding a creative loader reports to.
package bindings;

public class GroupsBinding {
}
