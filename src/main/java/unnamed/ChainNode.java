/*
 * Contract for a node that exposes its successor and can link or unlink another node.
 */
package unnamed;

public interface ChainNode {
    ChainNode getNext();

    void link(ChainNode chainNode);

    void unlink(ChainNode chainNode);
}
