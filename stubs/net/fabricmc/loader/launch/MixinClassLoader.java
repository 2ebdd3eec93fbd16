// Stand-in for Fabric Loader's launcher: the system class loader that defines the game's and the
// mods' classes with the mixins applied by sponge-mixin, and the start that calls the client
// entrypoints before the game's main.
package net.fabricmc.loader.launch;

import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "com.mojang.", "dev.quamevan.", "com.terraformersmc."};

    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        startClient();
        Class.forName("net.minecraft.client.main.Main", true, getSystemClassLoader())
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Calls the client entrypoints, as the loader does when the game starts. */
    public static void startClient() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (Arrays.stream(OWN).noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = StandInMixinService.readClass(name);
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                bytes = transformer().transformClass(MixinEnvironment.getCurrentEnvironment(), name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            return c;
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
            try {
                // Configs added now apply once the environment reaches the DEFAULT phase.
                var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transformer = StandInMixinService.transformer();
        }
        return transformer;
    }
}
