// Stand-in for a Pangle SDK internal ad model type, named by app/tasks/ClickHandler kind 2.
package com.bytedance.sdk.openadsdk.core.model;

public class ewf {
}
