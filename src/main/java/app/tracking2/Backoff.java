/*
 * Produces a growing sequence of delays. Each nextBackoff returns the current value and then
 * multiplies it for the next call, capping it at maxBackoff when that is positive; reset goes back
 * to the initial value. For example, with (1000, 2.0, 5000) the calls return 1000, 2000, 4000,
 * 5000, 5000.
 */
package app.tracking2;

public class Backoff
{
    private final float multiplier;
    private final long initialBackoff;
    private long currentBackoff;
    private final long maxBackoff;

    public Backoff(long initialBackoff, float multiplier, long maxBackoff)
    {
        if(initialBackoff < 0L)
            throw new IllegalArgumentException("initialBackoff cannot be negative");
        if(multiplier < 0.0F)
            throw new IllegalArgumentException("backoffMultiplier cannot be negative");
        else
        {
            this.currentBackoff = initialBackoff;
            this.initialBackoff = initialBackoff;
            this.multiplier = multiplier;
            this.maxBackoff = maxBackoff;
        }
    }

    public long nextBackoff()
    {
    	long backoff = currentBackoff;

        try
        {
            backoff = currentBackoff;
        }
        finally
        {
            // The cast truncates the product. A multiplier below 1 shrinks the delays, a
            // multiplier of 0 gives 0 after the first call, and an initial value of 0 stays at 0.
            currentBackoff = (long) (currentBackoff * multiplier);

            // A maxBackoff of zero or less means the delays are not capped.
            if(maxBackoff > 0L)
                currentBackoff = Math.min(maxBackoff, currentBackoff);
        }

        return backoff;
    }

    public void reset()
    {
        currentBackoff = initialBackoff;
    }
}
