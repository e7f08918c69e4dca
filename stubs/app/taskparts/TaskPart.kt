// Stand-in for a renamed library internal (named by app/wrapper/MultiPurposeHolder, create): one part of a task bundle.
package app.taskparts

interface TaskPart
