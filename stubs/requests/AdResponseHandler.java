// Stand-in for a renamed ad-SDK internal: handles the response of a slot's ad request (DispatchRunnable case 28); the stand-in keeps the last one.
package requests;

public class AdResponseHandler {
    public String lastSlotId;
    public void handleResponse(String slotId, AdRequestParams params, AdRequestListener listener) {
        lastSlotId = slotId;
    }
}
