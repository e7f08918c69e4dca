// Stand-ins for renamed library internals (named by app/wrapper/MultiPurposeHolder): a schema check's result (validateSchema) and a bundle of task
// parts and handlers (create).
package app.tasks2

import app.taskparts.TaskPart

class SampleQueueHolder(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)

interface TaskHandler

class TaskBundle(
    @JvmField val first: TaskPart, @JvmField val second: TaskPart, @JvmField val third: TaskPart, @JvmField val fourth: TaskPart,
    @JvmField val fifth: TaskHandler, @JvmField val sixth: TaskHandler, @JvmField val seventh: com.velvovik.adapters.exchange.rendering.sdk.b_2
)
