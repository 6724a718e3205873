package com.galvanix.openitemsdk.helpers;

import com.annimon.stream.Collectors;
import com.annimon.stream.DoubleStream;
import com.annimon.stream.Stream;

public class StatsHelper {

    /**
     * Get the mean (average) value
     * @param m list of values
     */
    public static double getMean(double[] m) {
        double sum = 0.0;
        int numberMean = m.length;

        for (double a : m) {
            sum += a;
        }


        // An empty array divides 0.0 by 0 and yields NaN rather than throwing.
        double mean = sum / (double) numberMean;
        return mean;
    }

    /**
     * Get the variance of values
     * @param m list of values
     */
    public static double getVariance(double[] m) {
        double sum = 0;
        int numberVar = m.length;
        double mean = getMean(m);

        for (double a : m) {
            // Divides by n, not n - 1, so this is the population variance; for {2, 4} the mean is
            // 3 and the result is 1.0.
            sum += (a - mean)*(a - mean);
        }

        double variance = sum / (double) numberVar;
        return variance;
    }

    /**
     * Get standard deviation of values
     * @param m list of values
     */
    public static double getStdDev(double[] m) {
        double variance = getVariance(m);
        return Math.sqrt(variance);
    }

    /**
     * Get the normalised value of a list of values
     * @param values list of values
     */
    public static double[] getNormalisedData(double[] values) {
        double mean = getMean(values);
        double stdDev = getStdDev(values);

        // When every value is equal the standard deviation is 0, so each result is NaN (0/0). For
        // {2, 4}, mean 3 and deviation 1 give {-1.0, 1.0}.
        return Stream.of(Stream.of(DoubleStream.of(values).mapToObj(Double::valueOf).collect(Collectors.toList()))
                .map(x -> ((x - mean)/stdDev))
                .collect(Collectors.toList()))
                .mapToDouble(Double::doubleValue)
                .toArray();
    }

}
