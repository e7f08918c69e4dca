// Stand-in for an InMobi SDK internal view, named by app/tasks/ActionClickListener kind 20.
package com.inmobi.media;

public class tm {
}
