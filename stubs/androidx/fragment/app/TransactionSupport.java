// Stand-in for a renamed androidx fragment internal (no class of this name is in the served fragment AAR), named by
// media/codec/MediaSupport's constructor as a parameter type only.
package androidx.fragment.app;

public interface TransactionSupport {
}
