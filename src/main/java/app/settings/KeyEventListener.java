/*
 * Declares a single method for registering an EventCallback listener.
 */
package app.settings;

public interface KeyEventListener{
    void addListener(EventCallback listener);

}
