// Stand-in for an AppLovin SDK internal ad type, named by app/tasks/ClickHandler kind 1.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
