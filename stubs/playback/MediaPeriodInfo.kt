// Stand-in for a renamed media-player internal (app/util2/AdLog.isAllowed): a media period.
package playback

open class MediaPeriodInfo
