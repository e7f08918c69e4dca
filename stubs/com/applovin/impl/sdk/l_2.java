// Stand-in for the AppLovin SDK's internal core object, named by app/tasks/ClickHandler kind 1.
package com.applovin.impl.sdk;

public class l_2 {
}
