// Stand-in for Firebase's ComponentRegistrar (the served one is not a dependency), named by
// media/codec/MediaSupport.wrapComponents: the components a library registers, as the renamed lb.Component.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<lb.Component> getComponents();
}
