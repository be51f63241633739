/*
 * A chain run built around a given Run, adding nothing to ChainBase.
 */
package app.layout.solver;

class ChainRun extends ChainBase {
    public ChainRun(Run run) {
        super(run);
    }

}
