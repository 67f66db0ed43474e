// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.AbsDisplayer (not served by
// any registry): keeps the screen density, which the danmaku view sets when it is prepared.
package master.flame.danmaku.danmaku.model;

public class AbsDisplayer {

    private float density = 1f;

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }
}
