// Stand-in for a renamed androidx internal (window insets), named by app/dispatch/ServiceFactory.
package r0;

public class c2_2 {
}
