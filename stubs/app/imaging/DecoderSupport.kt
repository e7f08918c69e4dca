// Stand-in for a renamed media-player internal (named by app/wrapper/MultiPurposeHolder, getFormatSupport): an image decoder factory.
package app.imaging

interface DecoderSupport
