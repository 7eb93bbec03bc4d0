// Stand-in: Fabric loader, as the system class loader; applies the mod's mixins, calls its entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class ModClassLoader extends ClassLoader {
    private static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(ModClassLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
    private static IMixinTransformerFactory transformerFactory;
    private static IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.(minecraft|spell_engine|fabricmc\\.fabric)|com\\.fenvitra)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) {
            return loaded;
        }
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (Exception exception) {
            throw new ClassNotFoundException(name, exception);
        }
    }

    // Mixin starts before the first class is defined here.
    private static IMixinTransformer transformer() throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // Each entry is read as a string; Fabric loader also accepts an object naming the
            // config and its environment, which would fail here.
            for (JsonElement config : MOD.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = transformerFactory.createTransformer();
        }
        return transformer;
    }

    // Called once the client exists, before its first tick.
    public static void startClient() {
        // Entries must be plain class names; Fabric loader also accepts objects with an adapter,
        // and method or field references, which this loop does not handle.
        for (JsonElement entrypoint : MOD.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            try {
                Class<?> type = Class.forName(entrypoint.getAsString(), true, getSystemClassLoader());
                ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException(exception);
            }
        }
    }

    public static final class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

        public String getName() { return "ModClassLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformerFactory = factory;
            }
            super.offer(internal);
        }

        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
            ClassNode node = new ClassNode();
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                new ClassReader(in).accept(node, readerFlags);
            }
            return node;
        }

        public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
    }
}
