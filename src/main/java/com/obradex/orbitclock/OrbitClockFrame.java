/*
 * Entry point that parses command-line arguments into an options object. If help was requested, it
 * prints a pointer to the documentation and stops. Otherwise it opens an 800 by 600 window holding
 * the clock panel and then starts the panel. The overloads let a caller pass an options subclass
 * or a ready options object instead of raw arguments.
 */
package com.obradex.orbitclock;

import com.obradex.clp.CommandLineParser;

import javax.swing.JFrame;

/**
 * Main class for the orbit clock software.
 */
public class OrbitClockFrame extends JFrame
{
    private static final long serialVersionUID = 1L;

    private OrbitClockPanel mOrbitClockPanel;
    //========================================================================
    public OrbitClockFrame(OrbitClockOptions options)
    {
        super("Orbit Clock");
        // Closing the window ends the whole application.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        mOrbitClockPanel = new OrbitClockPanel(options);
        getContentPane().add(mOrbitClockPanel);
    }
    //========================================================================
    private void start()
    {
        mOrbitClockPanel.start();
    }
    //========================================================================
    public static void main(String[] args) throws Exception
    {
        main(OrbitClockOptions.class, args);
    }
    //------------------------------------------------------------------------
    public static void main(Class<? extends OrbitClockOptions> klass, String[] args)
    {
        final OrbitClockOptions options = CommandLineParser.parse(args, klass);

        if (options.getHelp())
        {
            System.out.println("Refer to the included HTML documentation.");
            return;
        }
        
        main(options);
    }
    //------------------------------------------------------------------------
    public static void main(OrbitClockOptions options)
    {
        final OrbitClockFrame frame = new OrbitClockFrame(options);
        frame.setSize(800, 600);
        frame.setVisible(true);
        // The panel is started only after the frame has been made visible.
        frame.start();
    }
    //========================================================================
}
