/*
 * Pairs a country code with a cpm for one network. The row named DEFAULT supplies the fallback
 * price, and a cpm of -1 marks the country as blocked when Network checks it. The network link is
 * set by the owner after loading or adding.
 */
package ads.smartcpm;

import app.diskcache.CacheField;
import app.diskcache.JsonResource;

@JsonResource(name = "country")
public class CountryCpm {
    public static final String DEFAULT_COUNTRY = "DEFAULT";

    @CacheField(name = "country")
    public String country;
    @CacheField(name = "cpm")
    public double cpm;

    public Network network;

    public CountryCpm() {
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public double getCpm() {
        return cpm;
    }

    public String getCountry() {
        return country;
    }

    public Network getNetwork() {
        return network;
    }

    @Override
    public String toString() {
        return "CountryCpm{" +
                "cpm=" + cpm +
                ", country='" + country + '\'' +
                '}';
    }

    public CountryCpm(String country, double cpm) {
        this.country = country;
        this.cpm = cpm;
    }
}
