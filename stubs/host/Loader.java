// Stand-in for Fabric Loader, as Mixin's host service.
package host;

import com.google.gson.*;
import com.llamalad7.mixinextras.*;

import java.io.*;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader CLASS_PATH = Loader.class.getClassLoader();
    private static final IMixinTransformer TRANSFORMER;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    record Key(String name) implements IPropertyKey { }

    static {
        MixinBootstrap.init();
        JsonObject mod = JsonParser.parseString(new String(read(CLASS_PATH.getResource("fabric.mod.json")))).getAsJsonObject();
        // Each mixins entry is read as a plain string; Fabric Loader also accepts an object there
        // naming a config and an environment, which getAsString rejects.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        TRANSFORMER = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        MixinExtrasBootstrap.init();
    }

    public static void main(String[] args) throws Exception {
        newGame().loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static ClassLoader newGame() {
        return new ClassLoader(CLASS_PATH.getParent()) {
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                URL url = CLASS_PATH.getResource(name.replace('.', '/') + ".class");
                if (url == null || !url.getProtocol().equals("file") || name.startsWith(Loader.class.getName())) {
                    return CLASS_PATH.loadClass(name);
                }
                byte[] bytes = TRANSFORMER.transformClassBytes(name, name, read(url));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
    }

    private static byte[] read(URL url) {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads the untransformed class file whatever runTransformers says, whereas Fabric's Mixin
     * service returns transformed bytes when it is true.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int flags) {
        ClassNode node = new ClassNode();
        new ClassReader(read(CLASS_PATH.getResource(name.replace('.', '/') + ".class"))).accept(node, flags);
        return node;
    }

    public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) { return getClassNode(name, runTransformers, 0); }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public InputStream getResourceAsStream(String name) { return CLASS_PATH.getResourceAsStream(name); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public String getName() { return "Loader"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
}
