package app.callbacks;

import com.chartboost.sdk.impl.q6_2$f;

import java.io.File;
import java.io.FileFilter;

// Replacements for `FileFilter` lambdas without captures.
public final class FileAcceptFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // Holds no state, so one instance can be shared.
        return q6_2$f.a(file);
    }
}
