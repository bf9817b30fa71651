// Stand-in for androidx.lifecycle.Lifecycle / LifecycleRegistry: the owner's current state
package androidx.lifecycle;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    /**
     * No observers are told of the change, unlike LifecycleRegistry.
     */
    public void setCurrentState(State state) {
        this.state = state;
    }
}
