/*
 * Builds one fixed set of module objects per dependency container: a pipeline made from the
 * dependencies and seven tagged function objects. Each is created once in the constructor and
 * shared through final fields. Instances of the same class differ only by the byte passed in.
 */
package unnamed;

public final class ModuleFactory {
    public ModuleFactory(ModuleContext deps) {
        this.pipeline = new ModulePipeline(deps);
        this.cacheA = new ActionFunction3((byte) 28);
        this.cacheB = new ActionFunction3((byte) 29);
        this.codecA = new LayoutActionFunction((byte) 0);
        this.codecB = new LayoutActionFunction((byte) 1);
        this.codecC = new LayoutActionFunction((byte) 2);
        this.codecD = new LayoutActionFunction((byte) 3);
        this.codecE = new LayoutActionFunction((byte) 4);
    }

    public final ModulePipeline pipeline;
    public final ActionFunction3 cacheA;
    public final ActionFunction3 cacheB;
    public final LayoutActionFunction codecA;
    public final LayoutActionFunction codecB;
    public final LayoutActionFunction codecC;
    public final LayoutActionFunction codecD;
    public final LayoutActionFunction codecE;
}
