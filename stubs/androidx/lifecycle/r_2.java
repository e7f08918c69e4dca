// Stand-in for a renamed androidx internal (a lifecycle owner) that DispatchTask case 5 hands to AppLovin's p2_2.
package androidx.lifecycle;

public class r_2 {
}
