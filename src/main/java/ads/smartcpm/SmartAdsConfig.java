/*
 * Root of the server-supplied configuration: a list of networks looked up by exact name. Country
 * and ad-unit lookups read only the admob network, whose presence isValidConfig in the manager
 * checks.
 */
package ads.smartcpm;

import app.diskcache.CacheField;
import app.diskcache.JsonResource;

import java.util.ArrayList;
import java.util.List;

@JsonResource(name = "smartAdsConfig")
public class SmartAdsConfig {
    public static final String DEFAULT_COUNTRY = "DEFAULT";
    public static final String CONFIG_NAME = "smartAdsConfig";

    @CacheField(listClass = Network.class, name = "networks")
    public List<Network> networks = new ArrayList<>();

    public SmartAdsConfig() {
    }

    public Network addNetwork(String name) {
        Network network = new Network(name);

        networks.add(network);
        return network;
    }

    /**
     * Tries the exact country row first (case ignored), then the DEFAULT row, then returns null.
     * For example, an unlisted "FR" gets the DEFAULT row.
     */
    public CountryCpm getCountryEntry(String lcc) {
        Network admobNetwork = getNetwork(Network.ADMOB);
        List<CountryCpm> countryList = admobNetwork.getCountryList();

        for (CountryCpm country : countryList) {
            if (lcc.equalsIgnoreCase(country.getCountry())) {
                return country;
            }
        }

        for (CountryCpm country : countryList) {
            if (DEFAULT_COUNTRY.equalsIgnoreCase(country.getCountry())) {
                return country;
            }
        }

        return null;
    }

    /**
     * The name match is case-sensitive, unlike the country lookups, and the first matching network
     * wins.
     */
    public Network getNetwork(String name) {
        for (Network network : networks) {
            if (network.getName().equals(name)) {
                return network;
            }
        }

        return null;
    }

    public List<AdUnit> getAdUnits() {
        Network admobNetwork = getNetwork(Network.ADMOB);
        return admobNetwork.getAdUnits();
    }
}
