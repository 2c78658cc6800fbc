/*
 * Holds one ad placement: an id, a price (cpm) and a link to its owning network. The link is set
 * by the owning Network rather than read with the annotated fields.
 */
package ads.smartcpm;

import app.diskcache.CacheField;
import app.diskcache.JsonResource;

@JsonResource(name = "adUnit")
public class AdUnit {
    @CacheField(name = "id")
    public String id;
    @CacheField(name = "cpm")
    public double cpm;

    public Network network;

    public AdUnit() {
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public String getId() {
        return id;
    }

    public Network getNetwork() {
        return network;
    }

    public boolean isFacebook() {
        return (network != null)
                ? ("facebook".equals(network.getName()))
                : false;
    }

    @Override
    public String toString() {
        return network.getName() + ":" + cpm;
    }

    public AdUnit(String id, Double cpm) {
        this.id = id;
        // A null price becomes 0, as when a network adds a unit by id alone.
        this.cpm = (cpm != null) ? cpm : 0;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }
}
