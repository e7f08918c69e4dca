// Stand-in for a Pangle SDK internal type, named by app/tasks/ClickHandler kind 2.
package com.bytedance.sdk.openadsdk.core.qx;

public class qx {
}
