// Stand-in for a renamed emoji2 internal: a font provider and the worker that loads from it.
package fontloading;

public class FontProviderConfig {
    public final FontRequestWorker worker = new FontRequestWorker();
}
