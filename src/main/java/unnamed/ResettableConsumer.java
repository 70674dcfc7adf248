/*
 * Receives a request control factory through accept and also exposes reset.
 */
package unnamed;

public interface ResettableConsumer {
    void accept(RequestControlFactory requestControlFactory);
    void reset();
}
