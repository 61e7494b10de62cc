// Stand-in for DivKit's LoadReference: a running load that can be cancelled.
package com.yandex.div.core.images;

public interface LoadReference {
    void cancel();
}
