/*
 * Runs a test class after reloading it through Loader.newGame, which gives it a fresh class loader
 * that applies Mixin transformations.
 */
package net.synoto.customdurability;

import host.Loader;

import org.junit.runners.BlockJUnit4ClassRunner;

public class GameRunner extends BlockJUnit4ClassRunner {
    public GameRunner(Class<?> testClass) throws Exception {
        super(Loader.newGame().loadClass(testClass.getName()));
    }
}
