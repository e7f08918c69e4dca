// Stand-in for a renamed androidx internal (window insets of a view), named by app/dispatch/MultiServiceAdapter.
package app.view;

public class ViewInsets {
}
