// Stand-in for a renamed media-player internal (net/fendabex/Http1Codec's requirements watcher): told which
// requirements are not met after they change.
package scheduler

import net.fendabex.Http1Codec

interface RequirementsListener {
    fun onRequirementsChanged(watcher: Http1Codec, notMetRequirements: Int)
}
