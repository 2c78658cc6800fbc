/*
 * Builds, once per construction, the ordered list of ad units to try for one country, then hands
 * them out through the iterator. The admob part reads that network's result history to pick a
 * price ceiling. It adds units at or under that ceiling, plus one higher unit when an increase is
 * due. The facebook part adds at most its first unit, priced from the country table, unless recent
 * failures say to hold off. The merged list is sorted by cpm, highest first, so next() yields the
 * priciest candidate first. Construction has side effects: it may create empty stats records and
 * stamp the admob last-increase time.
 */
package ads.smartcpm;

import android.content.Context;

import app.security.CommonUtils;

import ads.smartcpm.SmartAdsUserStats.Entry;
import ads.smartcpm.SmartAdsUserStats.NetworkStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AdUnitIterator implements Iterator<AdUnit> {
    public Context context;
    public SmartAdsConfig config;
    public SmartAdsUserStats userStats;

    public String countryCode;

    public List<AdUnit> units;
    /**
     * Index of the unit last returned; it starts at -1 so the first next() yields index 0.
     */
    public int position = -1;

    public AdUnitIterator(Context context, SmartAdsConfig config, SmartAdsUserStats userStats, String countryCode) {
        this.context = context;

        this.config = config;
        this.userStats = userStats;
        this.countryCode = countryCode;

        // Wait window before a higher price is tried again: 10 minutes on a fast connection,
        // otherwise 12 hours.
        long retryIfIncreaseMillis = CommonUtils.getConnectionType(this.context).isFast() ? 10 * 60 * 1000 : 12 * 60 * 60 * 1000;
        units = new ArrayList<AdUnit>();

        // admob
        Network admobNetwork = this.config.getNetwork(Network.ADMOB);
        if ((admobNetwork != null) && !admobNetwork.getAdUnits().isEmpty()) {

            if (!admobNetwork.isCountryBlocked(this.countryCode)) {

                NetworkStats admobStats = this.userStats.getOrCreateNetwork(Network.ADMOB);
                boolean updateTime = false;
                double bestPrice = 0;
                // With no history, start from the country's configured cpm (or the DEFAULT row)
                // and allow one unit above it.
                if (admobStats.isEmpty()) {
                    updateTime = true;
                    bestPrice = this.config.getCountryEntry(this.countryCode).getCpm();
                } else {
                    boolean waitForIncrease = false;
                    Entry latest = admobStats.getLatest();
                    // Only history newer than five days steers the price; older history falls back
                    // to the country cpm in the else branch below.
                    if (System.currentTimeMillis() - latest.getDate() < (5 * 24 * 60 * 60 * 1000)) {
                        Entry lastSuccess = admobStats.getLastSuccess();
                        Entry betterSuccess = admobStats.getBestRecentSuccess();

                        // The latest call succeeded and a recent success paid at least as much, so
                        // aim at that best price. Hold off climbing if the best beats the latest
                        // price or an increase was stamped within the wait window.
                        if ((betterSuccess != null) && (betterSuccess.getCpm() >= latest.getCpm()) && latest.isSuccess()) {
                            bestPrice = betterSuccess.getCpm();
                            waitForIncrease = betterSuccess.getCpm() > latest.getCpm() || (Math.abs(System.currentTimeMillis() - admobStats.getLastIncreaseTime()) <= retryIfIncreaseMillis);
                            updateTime = !waitForIncrease;
                        } else {
                            if (latest.isSuccess()) {
                                bestPrice = lastSuccess.getCpm();
                                waitForIncrease = (Math.abs(System.currentTimeMillis() - admobStats.getLastIncreaseTime()) <= retryIfIncreaseMillis);
                                updateTime = !waitForIncrease;
                            } else {
                                // The latest call failed, so count spaced failures at or below
                                // that price and step down to the first listed unit priced under
                                // it.
                                int failedAtPrice = admobStats.countRecentFailures(latest.getCpm());
                                bestPrice = admobNetwork.findCpmBelow(latest.getCpm());

                                // Three or more failures with nothing cheaper: the failed price is
                                // retried only once 12 hours have passed, otherwise the ceiling
                                // stays 0. For example, three failures at 2.0 and 13 hours elapsed
                                // give a ceiling of 2.0.
                                if (failedAtPrice >= 3 && (bestPrice == 0)) {
                                    bestPrice = (Math.abs(System.currentTimeMillis() - latest.getDate()) > (12 * 60 * 60 * 1000)) ? latest.getCpm() : 0;
                                } else {
                                    // Within the wait window keep the lower step; once it has
                                    // passed, retry the failed price, but without adding a unit
                                    // above it.
                                    waitForIncrease = (Math.abs(System.currentTimeMillis() - latest.getDate()) <= retryIfIncreaseMillis);
                                    bestPrice = waitForIncrease ? bestPrice : latest.getCpm();
                                }
                            }
                        }
                    } else {
                        updateTime = true;
                        bestPrice = this.config.getCountryEntry(this.countryCode).getCpm();
                    }
                }

                // This stamp starts the next wait window that the checks above compare against.
                if (updateTime) {
                    admobStats.setLastIncreaseTime(System.currentTimeMillis());
                }
                List<AdUnit> adUnits = admobNetwork.getAdUnits();

                // Walks the units from the end and stops at the first one above the ceiling. For
                // example, units [3.0, 2.0, 1.0] with ceiling 2.0 add 1.0 and 2.0, then stop at
                // 3.0, which is added only when updateTime is set.
                for (int i = adUnits.size() - 1; i >= 0; i--) {
                    AdUnit unit = adUnits.get(i);
                    if (unit.getCpm() <= bestPrice) {
                        units.add(unit);
                    } else {
                        // try one unit above the price when an increase is due
                        if (updateTime) {
                            units.add(unit);
                        }
                        break;
                    }
                }
            }
        }

        // facebook
        Network facebookNetwork = this.config.getNetwork(Network.FACEBOOK);
        if ((facebookNetwork != null) && !facebookNetwork.getAdUnits().isEmpty()) {
            if (!facebookNetwork.isCountryBlocked(this.countryCode)) {

                NetworkStats facebookStats = this.userStats.getOrCreateNetwork(Network.FACEBOOK);

                AdUnit bestUnit = null;

                if (facebookStats != null && !facebookStats.isEmpty()) {
                    Entry lastFailed = facebookStats.getLastFailed();
                    Entry latest = facebookStats.getLatest();

                    if (System.currentTimeMillis() - latest.getDate() < (5 * 24 * 60 * 60 * 1000)) {
                        if (latest.isSuccess()) {
                            bestUnit = facebookNetwork.getAdUnits().get(0);
                        } else {
                            // Counts spaced failures at cpm 10 or lower since the latest success.
                            int failedAtPrice = facebookStats.countRecentFailures(10);

                            // After three such failures the unit returns only 12 hours after the
                            // last failure; with fewer, it returns after the connection-based wait
                            // window.
                            if (failedAtPrice >= 3) {
                                if (Math.abs(System.currentTimeMillis() - lastFailed.getDate()) > (12 * 60 * 60 * 1000)) {
                                    bestUnit = facebookNetwork.getAdUnits().get(0);
                                }
                            } else {
                                if (Math.abs(System.currentTimeMillis() - lastFailed.getDate()) > retryIfIncreaseMillis) {
                                    bestUnit = facebookNetwork.getAdUnits().get(0);
                                }
                            }
                        }
                    } else {
                        bestUnit = facebookNetwork.getAdUnits().get(0);
                    }
                } else {
                    bestUnit = facebookNetwork.getAdUnits().get(0);
                }

                if (bestUnit != null) {
                    // Overwrites the shared unit's cpm with the country price (or DEFAULT, or 0)
                    // so that it sorts against the admob prices.
                    bestUnit.setCpm(facebookNetwork.getCountryCpm(this.countryCode));
                    units.add(bestUnit);
                }
            }
        }

        if (!units.isEmpty()) {
            Collections.sort(units, new AdUnitComparator());
        }
    }

    @Override
    public boolean hasNext() {
        return position + 1 < units.size();
    }

    @Override
    public AdUnit next() {
        // Advances first and then reads, so position always points at the unit just returned.
        position++;
        return units.get(position);
    }
}
