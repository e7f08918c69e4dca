// Stand-in for an AppLovin SDK internal (its settings store), handed to an ad's step by ads/dispatch/GroupItem and
// named by app/handlers/CallbackAdapter kinds 7-15 and 19.
package com.applovin.impl;

public class j5_2 {
}
