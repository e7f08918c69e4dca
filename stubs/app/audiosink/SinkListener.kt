// Stand-in for a renamed media-player internal (named by app/wrapper/MultiPurposeHolder): an audio sink's listener (reportAudioSinkError).
package app.audiosink

interface SinkListener
