// Stand-in for a renamed ad-SDK internal: the receiver of a task's success (ads/dispatch/GroupItem hands it to Chartboost's v2).
package ads.dispatch;

public class SuccessReceiver {
}
