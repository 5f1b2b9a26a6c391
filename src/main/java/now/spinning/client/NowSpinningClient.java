package now.spinning.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-only entry-point class whose initialization hook is empty, so it does no setup when the
 * client starts.
 */
@Environment(EnvType.CLIENT)
public class NowSpinningClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
