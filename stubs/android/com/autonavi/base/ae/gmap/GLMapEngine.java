// Stand-in for com.autonavi.base.ae.gmap.GLMapEngine (AMap 3D map internals, not usable here): the
// native map engine, of which only the engine ids are asked.
package com.autonavi.base.ae.gmap;

public interface GLMapEngine {
    int getEngineIDWithType(int type);
}
