// Stand-in for a Mintegral SDK internal tracker event, named by app/handlers/CallbackAdapter.
package com.mbridge.msdk.tracker;

public class e_2 {
}
