// Stand-in: Forge's DistExecutor; the host sets the dist.
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static Dist dist = Dist.DEDICATED_SERVER;

    public static void unsafeRunWhenOn(Dist on, Supplier<Runnable> toRun) {
        if (on == dist) {
            toRun.get().run();
        }
    }
}
