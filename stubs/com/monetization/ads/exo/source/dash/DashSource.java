// Stand-in for the Yandex ads SDK's repackaged DASH media source whose two manifest lambdas
// ld/DashTask runs (h: start a manifest load, f: process the loaded manifest). The player engine is
// not rebuilt: the stand-in counts the calls.
package com.monetization.ads.exo.source.dash;

public class DashSource {
    public int manifestLoads;
    public int manifestProcessings;

    public void h() {
        manifestLoads++;
    }

    public void f() {
        manifestProcessings++;
    }
}
