/*
 * Runs a fixed-size Swing window with two tabs, one for sorting a folder tree of MP3s into a
 * target folder and one for stepping through MP3s and editing their ID3 tags. The Organise tab
 * hands the two folder paths, the two sort indices and the copy-or-move mode to Main on a
 * StartOrganising thread, which then reports the counters and resets the tab. On the Manage tab,
 * choosing a folder clears Manage.visited and starts a StartManaging thread that passes the edit
 * fields, the filter flags and both path labels to Manage.startProg. Save writes the form back
 * through WriteID3 on a WriteNewID3 thread, and Play toggles a PlayMP3 thread on the path held in
 * filePath. The fields startOrg, startMan and current keep the last thread of each kind so that
 * the Cancel and Stop buttons can end it, and processing and selFile are shared between the
 * handlers and those threads.
 */
package evnodex;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceBlue;

import de.ueberdosis.mp3info.ID3Tag;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class GUI extends javax.swing.JFrame
{
    private boolean processing = false; // tracks whether an action is being processed
    /**
     * Mode codes kept in copyOrMove and handed unchanged to Main as its copy-or-move argument.
     */
    private static final int COPY = 0;
    private static final int MOVE = 1;
    /**
     * Set by the Copy or Move handler before it starts StartOrganising, because that thread reads
     * it when it builds Main.
     */
    private int copyOrMove;
    private String prevSortOne = "Title";
    private String prevSortTwo = "None";
    /**
     * Replaced by a new MP3Preview on each PlayMP3 run.
     */
    private MP3Preview preview;
    /**
     * The organise thread started last; Cancel on the Organise tab stops this one.
     */
    private StartOrganising startOrg;
    /**
     * The search or save thread started last. Cancel on the Manage tab stops this one.
     */
    private Thread startMan;
    /**
     * The PlayMP3 thread started last; pressing the preview button while it reads Stop ends this
     * thread.
     */
    private Thread current;

    /**
     * Shows the splash first, then sets the theme, builds the widgets, fills the combo boxes and
     * finally sets the starting enabled state, in that order.
     */
    public GUI()
    {
        FlashScreen fs = new FlashScreen();
        fs.setLocation(300,150);
        // Keeps the splash up for 3 seconds before the main frame is built. Started from main,
        // this wait runs on the event dispatch thread, so it goes on handling events and the
        // splash is painted meanwhile.
        SecondaryLoop wait = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        Timer timer = new Timer(3000, e -> wait.exit());
        timer.setRepeats(false);
        timer.start();
        wait.enter();
        fs.dispose();
        this.setLocation(150, 80);
        // The look and feel is installed before initComponents because Swing components take their
        // UI delegate from UIManager when they are created.
        setTheme();

        initComponents();

        // Adding the first item to an empty combo box selects it and fires its action listener;
        // sortFieldTwo is still empty here, so the comparison in sortFieldOneActionPerformed is
        // against null and changes nothing.
        sortFieldOne.addItem("Title");
        sortFieldOne.addItem("Artist");
        sortFieldOne.addItem("Album");
        sortFieldOne.addItem("Year");
        sortFieldOne.addItem("Genre");

        // When Title is added here it becomes selected and matches sortFieldOne, so the listener
        // asks for None; None is not in the list yet and an uneditable combo box ignores an
        // unknown item, so sortFieldTwo stays on Title for now.
        sortFieldTwo.addItem("Title");
        sortFieldTwo.addItem("Artist");
        sortFieldTwo.addItem("Album");
        sortFieldTwo.addItem("Year");
        sortFieldTwo.addItem("Genre");
        sortFieldTwo.addItem("None");

        // The genre combo box lists ID3Tag.genres in array order, so combo index i matches array
        // index i.
        ID3Tag tag = new ID3Tag();
        for(int i=0;i<tag.genres.length;i++)
        {
            this.genreList.addItem(tag.genres[i]);
        }

        // This is the step that actually moves sortFieldTwo off Title, now that None has been
        // added at the end of its list.
        sortFieldTwo.setSelectedItem("None");

        this.setTitle("EvnoDex Version 1.0");
        // Starting state: the progress row is hidden, the Manage buttons stay off until a folder
        // is browsed, and Copy and Move stay off until both the source and the target folder have
        // been chosen.
        progressBar.setVisible(false);
        progressBar.setValue(0);
        searchingLabel.setVisible(false);
        searchText.setVisible(false);
        previewButton.setEnabled(false);
        nextButton.setEnabled(false);
        nextButton.setText("Find Next MP3");
        saveButton.setEnabled(false);
        copyButton.setEnabled(false);
        moveButton.setEnabled(false);

        // filePath holds the path of the current MP3 but stays hidden; filePath2 sits on the same
        // bounds and is the label the user sees.
        filePath.setVisible(false);

    }

    /**
     * Any exception from setLookAndFeel is swallowed, so the window carries on with whatever look
     * and feel was active before.
     */
    public void setTheme()
    {
        PlasticXPLookAndFeel.setMyCurrentTheme(new ExperienceBlue());
        try{UIManager.setLookAndFeel(new PlasticXPLookAndFeel());}
        catch(Exception e){}
    }

    /**
     * Lays out both tabs with absolute pixel positions on jPanel1 and jPanel2, wires each button
     * and combo box to its handler method, adds the About menu and packs the frame.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
        jTabbedPane1 = new JTabbedPane();
        jTabbedPane2 = new JTabbedPane();
        jLabel3 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jTabbedPane3 = new JTabbedPane();
        jPanel1 = new JPanel();
        sourceFolder = new JTextField();
        targetFolder = new JTextField();
        browseTarget = new JButton();
        browseSource = new JButton();
        sortFieldTwo = new JComboBox();
        sortFieldOne = new JComboBox();
        sortFieldOneLabel = new JLabel();
        sortFieldTwoLabel = new JLabel();
        copyButton = new JButton();
        moveButton = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        progressBar = new JProgressBar();
        searchText = new JLabel();
        searchingLabel = new JLabel();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        saveButton = new JButton();
        nextButton = new JButton();
        manageFolder = new JTextField();
        browseManageButton = new JButton();
        titleBox = new JCheckBox();
        artistBox = new JCheckBox();
        albumBox = new JCheckBox();
        yearBox = new JCheckBox();
        genreBox = new JCheckBox();
        jLabel9 = new JLabel();
        filePath = new JLabel();
        previewButton = new JButton();
        genreList = new JComboBox<String>();
        jLabel10 = new JLabel();
        jLayeredPane1 = new JLayeredPane();
        jLabel13 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLayeredPane2 = new JLayeredPane();
        jButton2 = new JButton();
        filePath2 = new JLabel();
        jMenuBar1 = new JMenuBar();
        aboutMenu = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();

        jLabel3.setText("jLabel3"); jRadioButton1.setText("jRadioButton1");
        // AbsoluteConstraints take x, y, width and height in pixels; a width or height of -1 means
        // the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        // Closing the window exits the JVM, which also ends any organise, search, save or play
        // thread still running.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // The frame keeps its packed size; the absolute positions would not adapt to a larger
        // window.
        setResizable(false);
        jPanel1.setLayout(new AbsoluteLayout()); sourceFolder.setEditable(false); sourceFolder.setToolTipText("Select the top level folder where all the MP3s are stored (e.g. \"C:\\Music\")");
        jPanel1.add(sourceFolder, new AbsoluteConstraints(160, 90, 190, -1)); targetFolder.setEditable(false);
        targetFolder.setToolTipText("Select the top level folder where the MP3s should be stored");
        jPanel1.add(targetFolder, new AbsoluteConstraints(160, 130, 190, -1));

        browseTarget.setText("Browse");
        // Both Browse buttons fill their text field through a directory chooser and then check
        // whether Copy and Move can be enabled.
        browseTarget.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    browseTargetActionPerformed(evt);
                }
            });

        jPanel1.add(browseTarget, new AbsoluteConstraints(370, 130, -1, -1));

        browseSource.setText("Browse");
        browseSource.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    browseSourceActionPerformed(evt);
                }
            });

        jPanel1.add(browseSource, new AbsoluteConstraints(370, 90, -1, -1));

        sortFieldTwo.setToolTipText("Select the names under which sub-folders should be created. These folders will be created under the main folder on the left");
        // Both sort combo boxes run the same check, so the folder and sub-folder fields can never
        // hold the same value.
        sortFieldTwo.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    sortFieldTwoActionPerformed(evt);
                }
            });

        jPanel1.add(sortFieldTwo, new AbsoluteConstraints(160, 210, 100, 20));

        sortFieldOne.setToolTipText("Select the names under which folders should be created. For example, if you select \"Genre\", all \"HipHop\" music will go in one folder and all \"House\" music in another");
        sortFieldOne.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    sortFieldOneActionPerformed(evt);
                }
            });

        jPanel1.add(sortFieldOne, new AbsoluteConstraints(160, 170, 100, 20));

        sortFieldOneLabel.setText("Create Folders By");
        jPanel1.add(sortFieldOneLabel, new AbsoluteConstraints(40, 170, 110, 20));

        sortFieldTwoLabel.setText("Create Sub-Folders By");
        jPanel1.add(sortFieldTwoLabel, new AbsoluteConstraints(40, 210, 120, 20));

        copyButton.setText("Copy");
        copyButton.setToolTipText("Click this button if you want to keep MP3s in their source location as well as a copy in the target location");
        // Copy and Move set up the same run and differ only in the mode code they store and the
        // thread name.
        copyButton.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    copyButtonActionPerformed(evt);
                }
            });

        jPanel1.add(copyButton, new AbsoluteConstraints(120, 290, -1, -1));

        moveButton.setText("Move");
        moveButton.setToolTipText("Click this button if you want to move all the MP3s from the source location to the target location");
        moveButton.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    moveButtonActionPerformed(evt);
                }
            });

        jPanel1.add(moveButton, new AbsoluteConstraints(200, 290, -1, -1));

        jLabel1.setText("Source");
        jPanel1.add(jLabel1, new AbsoluteConstraints(40, 90, 70, 20));

        jLabel2.setText("Target");
        jPanel1.add(jLabel2, new AbsoluteConstraints(40, 130, 70, 20));

        // With string painting on, the bar shows its value as a percentage.
        progressBar.setForeground(new Color(153, 153, 0));
        progressBar.setStringPainted(true);
        jPanel1.add(progressBar, new AbsoluteConstraints(160, 50, 190, -1));

        // searchText occupies the same spot as progressBar at (160,50); Copy and Move start with
        // the bar hidden and the text shown.
        jPanel1.add(searchText, new AbsoluteConstraints(160, 50, 280, 20));

        searchingLabel.setText("Searching Tags");
        jPanel1.add(searchingLabel, new AbsoluteConstraints(40, 50, 80, 20));

        jButton1.setText("Cancel");
        // Cancel on the Organise tab; it asks for confirmation before stopping startOrg.
        jButton1.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButton1ActionPerformed(evt);
                }
            });

        jPanel1.add(jButton1, new AbsoluteConstraints(280, 290, -1, -1));

        // Organise is the first tab and Manage ID3 Tags the second, both inside jTabbedPane3.
        jTabbedPane3.addTab("Organise MP3s", jPanel1); jPanel2.setLayout(new AbsoluteLayout());
        jLabel4.setText("Title");
        jPanel2.add(jLabel4, new AbsoluteConstraints(60, 100, 60, 20));

        jLabel5.setText("Artist"); jPanel2.add(jLabel5, new AbsoluteConstraints(60, 130, 60, 20));

        jLabel6.setText("Album");
        jPanel2.add(jLabel6, new AbsoluteConstraints(60, 160, 60, 20));

        jLabel7.setText("Year"); jPanel2.add(jLabel7, new AbsoluteConstraints(60, 190, 60, 20));

        jLabel8.setText("Genre"); jPanel2.add(jLabel8, new AbsoluteConstraints(60, 220, 60, 20));

        // Rows at y 100, 130, 160 and 190 are title, artist, album and year; the genre combo box
        // fills the row at y 220.
        jPanel2.add(jTextField1, new AbsoluteConstraints(120, 100, 190, -1)); jPanel2.add(jTextField2, new AbsoluteConstraints(120, 130, 190, -1));

        jPanel2.add(jTextField3, new AbsoluteConstraints(120, 160, 190, -1)); jPanel2.add(jTextField4, new AbsoluteConstraints(120, 190, 190, -1));

        saveButton.setText("Save ID3Tag");
        saveButton.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    saveButtonActionPerformed(evt);
                }
            });

        jPanel2.add(saveButton, new AbsoluteConstraints(200, 320, -1, -1));

        nextButton.setText("Find Next MP3");
        // Find Next runs the same StartManaging thread as the Manage Browse button, continuing
        // from the folder held in selFile.
        nextButton.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    nextButtonActionPerformed(evt);
                }
            });

        jPanel2.add(nextButton, new AbsoluteConstraints(80, 320, -1, -1));

        manageFolder.setEditable(false); manageFolder.setToolTipText("Select the top level folder where all the MP3s are stored (e.g. \"C:\\Music\")");
        jPanel2.add(manageFolder, new AbsoluteConstraints(120, 20, 190, -1));

        browseManageButton.setText("Browse");
        browseManageButton.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    browseManageButtonActionPerformed(evt);
                }
            });

        jPanel2.add(browseManageButton, new AbsoluteConstraints(330, 20, -1, -1));

        // The five filter checkboxes sit at x 200 to 360 in steps of 40, each directly under its
        // label on the row at y 250.
        titleBox.setToolTipText("Check this box if you want to see MP3s with no title information");
        jPanel2.add(titleBox, new AbsoluteConstraints(200, 270, -1, -1));

        artistBox.setToolTipText("Check this box if you want to see MP3s with no artist information");
        jPanel2.add(artistBox, new AbsoluteConstraints(240, 270, -1, -1));

        albumBox.setToolTipText("Check this box if you want to see MP3s with no album information");
        jPanel2.add(albumBox, new AbsoluteConstraints(280, 270, -1, -1));

        yearBox.setToolTipText("Check this box if you want to see MP3s with no year information");
        jPanel2.add(yearBox, new AbsoluteConstraints(320, 270, -1, -1));

        genreBox.setToolTipText("Check this box if you want to see MP3s with unknown genres");
        jPanel2.add(genreBox, new AbsoluteConstraints(360, 270, -1, -1));

        jLabel9.setText("Folder");
        jPanel2.add(jLabel9, new AbsoluteConstraints(60, 20, 40, 20));

        // filePath and filePath2 share the bounds (120,60,190,20); only filePath2 is left visible
        // by the constructor.
        filePath.setText("None"); jPanel2.add(filePath, new AbsoluteConstraints(120, 60, 190, 20));

        previewButton.setText("Play");
        previewButton.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    previewButtonActionPerformed(evt);
                }
            });

        // The item listener calls a handler with an empty body, so only the action listener has
        // any effect.
        previewButton.addItemListener(new java.awt.event.ItemListener() 
            {
                public void itemStateChanged(ItemEvent evt)
                {
                    previewButtonItemStateChanged(evt);
                }
            });

        jPanel2.add(previewButton, new AbsoluteConstraints(330, 60, -1, -1));

        jPanel2.add(genreList, new AbsoluteConstraints(120, 220, 190, -1));

        jLabel10.setText("MP3 File"); jPanel2.add(jLabel10, new AbsoluteConstraints(60, 60, 60, 20));

        // Etched frame drawn around the MP3 File row; jLayeredPane2 below frames the two filter
        // rows at y 250 and 270.
        jLayeredPane1.setBorder(new EtchedBorder());
        jPanel2.add(jLayeredPane1,
            new AbsoluteConstraints(50, 50, 350, 40));
        jLabel13.setText("Find only  MP3s without a"); jPanel2.add(jLabel13, new AbsoluteConstraints(60, 250, 150, 20));

        jLabel11.setText("Title"); jPanel2.add(jLabel11, new AbsoluteConstraints(200, 250, 30, 20));

        jLabel12.setText("Artist"); jPanel2.add(jLabel12, new AbsoluteConstraints(240, 250, 40, 20));

        jLabel14.setText("Album"); jPanel2.add(jLabel14, new AbsoluteConstraints(280, 250, 40, 20));

        jLabel15.setText("Year"); jPanel2.add(jLabel15, new AbsoluteConstraints(320, 250, 40, 20));

        jLabel16.setText("Genre"); jPanel2.add(jLabel16, new AbsoluteConstraints(360, 250, 40, 20));

        jLayeredPane2.setBorder(new EtchedBorder());
        jPanel2.add(jLayeredPane2,
            new AbsoluteConstraints(50, 250, 350, 50));
        jButton2.setText("Cancel");
        jButton2.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jButton2ActionPerformed(evt);
                }
            });

        jPanel2.add(jButton2, new AbsoluteConstraints(310, 320, -1, -1));
        filePath2.setText("None"); jPanel2.add(filePath2, new AbsoluteConstraints(120, 60, 190, 20));

        jTabbedPane3.addTab("Manage ID3 Tags", jPanel2);
        // The tabbed pane fills the content pane at 470 by 390 pixels, which sets the packed frame
        // size.
        getContentPane().add(jTabbedPane3, new AbsoluteConstraints(0, 0, 470, 390));

        // One About menu with three items: About, License and Help.
        aboutMenu.setText("About");
        jMenuItem3.setText("About");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jMenuItem3ActionPerformed(evt);
                }
            });

        aboutMenu.add(jMenuItem3);

        jMenuItem1.setText("License");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() 
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jMenuItem1ActionPerformed(evt);
                }
            });

        aboutMenu.add(jMenuItem1);

        jMenuItem2.setText("Help");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    jMenuItem2ActionPerformed(evt);
                }
            });

        aboutMenu.add(jMenuItem2);

        jMenuBar1.add(aboutMenu);

        setJMenuBar(jMenuBar1);

        // Sizes the frame to the content pane and menu bar before the constructor makes its
        // adjustments.
        pack();
    }//GEN-END:initComponents

    /**
     * Help is constructed on its own thread named Help, so the menu handler returns at once.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jMenuItem2ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem2ActionPerformed
        new DisplayHelpMenu("Help").start();
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Thread whose only work is to create a Help instance.
     */
    class DisplayHelpMenu extends Thread
    {
        public DisplayHelpMenu(String threadName)
        {
            super(threadName);
        }

        public void run()
        {
            Help help = new Help();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        // Cancel works only while processing is true; Browse, Save and Find Next set it and their
        // threads clear it when done. It stops startMan and restores the edit controls.
        if (processing)
        {
            // Stopping the thread ends its run method early, so the steps at the end of
            // StartManaging or WriteNewID3 that re-enable the buttons and clear processing do not
            // run; the lines below do that work instead.
            startMan.stop();
            nextButton.setEnabled(true);
            saveButton.setEnabled(true);
            browseManageButton.setEnabled(true);
            previewButton.setEnabled(true);
            processing = false;
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Confirmation is asked only once a run has left a trace: a progress value above 0 or any text
     * in searchText. With both still empty, Cancel does nothing.
     */
    private void jButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        int result = 0;
        if(progressBar.getValue() != 0|| searchText.getText().length()>0)
        {
            result = JOptionPane.showConfirmDialog(this,"Are you sure?","Message", JOptionPane.YES_NO_OPTION);
            // Any answer except No counts as yes, so closing the dialog (CLOSED_OPTION) also stops
            // startOrg and resets the tab.
            if(result != JOptionPane.NO_OPTION)
            {
                startOrg.stop();
                initSearchGUI();
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Returns the Organise tab to its idle form: all controls enabled, bar at 0 and hidden, both
     * folder fields and both status labels empty, sort fields back to Title and None.
     */
    private void initSearchGUI()
    {
        enableAll();
        progressBar.setValue(0);
        sortFieldOne.setSelectedItem("Title");
        sortFieldTwo.setSelectedItem("None");
        sourceFolder.setText("");
        targetFolder.setText("");
        searchingLabel.setText("");
        searchText.setText("");
        progressBar.setVisible(false);
    }

    /**
     * Shows the fixed author text in a message dialog over the frame.
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jMenuItem3ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem3ActionPerformed
        String author =
            "Copyright (C) 2005 Acme Audio Tools, Sampletown\n"
            +"http://www.acme-audio.example\n"
            +"contact@acme-audio.example\n\n"
            +"Based on the idea provided by: \n"
            +"Jane Doe\n"
            +"jane.doe@mail.example";
                    
        JOptionPane.showMessageDialog(this,author);
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    /**
     * Shows the fixed license text in a message dialog over the frame.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jMenuItem1ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem1ActionPerformed
        String license =
            "Copyright (C) 2005 Acme Audio Tools, Sampletown. \n"
            +"All rights reserved.\n\n"
            +"Redistribution and use in source and binary forms, with or without" 
            +" modification, are permitted \nprovided that the following conditions are met:"
            +" Redistributions of source code must retain the \n"
            +"above copyright notice, this list of conditions and the following disclaimer."
            +" Redistributions in \nbinary form must reproduce the above copyright notice,"
            +" this list of conditions and the following \ndisclaimer in the documentation"
            +" and/or other materials provided with the distribution. Neither \nthe name of"
            +" Acme Audio Tools nor the names of its contributors may be used to endorse or \n"
            +"promote products derived from this software without specific prior written"
            +" permission. \n\n"
            +"THIS SOFTWARE IS PROVIDED BY THE COPYRIGHT HOLDERS AND CONTRIBUTORS"
            +" \"AS IS\" AND \n"
            +"ANY EXPRESS OR IMPLIED WARRANTIES, INCLUDING, BUT NOT LIMITED TO, THE"
            +" IMPLIED \nWARRANTIES OF MERCHANTABILITY AND FITNESS FOR A PARTICULAR"
            +" PURPOSE ARE DISCLAIMED. \nIN NO EVENT SHALL THE COPYRIGHT OWNER OR"
            +" CONTRIBUTORS BE LIABLE FOR ANY DIRECT, \n"
            +"INDIRECT, INCIDENTAL, SPECIAL, EXEMPLARY, OR CONSEQUENTIAL DAMAGES"
            +" (INCLUDING, \n"
            +"BUT NOT LIMITED TO, PROCUREMENT OF SUBSTITUTE GOODS OR SERVICES; LOSS"
            +" OF USE, \n"
            +"DATA, OR PROFITS; OR BUSINESS INTERRUPTION) HOWEVER CAUSED AND ON ANY"
            +" THEORY OF \n"
            +"LIABILITY, WHETHER IN CONTRACT, STRICT LIABILITY, OR TORT (INCLUDING"
            +" NEGLIGENCE \n"
            +"OR OTHERWISE) ARISING IN ANY WAY OUT OF THE USE OF THIS SOFTWARE, EVEN IF"
            +" ADVISED \n"
            +"OF THE POSSIBILITY OF SUCH DAMAGE.";
                    
        JOptionPane dlg = new JOptionPane();
        dlg.setBackground(new Color(153, 204, 255));
        JOptionPane.showMessageDialog(this,license);
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    /**
     * Example: with sortFieldOne on Artist, choosing Artist here switches this box to None; that
     * change fires this listener again, but None never equals a sortFieldOne item, so the chain
     * stops after one step.
     */
    private void sortFieldTwoActionPerformed(ActionEvent evt)//GEN-FIRST:event_sortFieldTwoActionPerformed
    {//GEN-HEADEREND:event_sortFieldTwoActionPerformed
        if(sortFieldTwo.getSelectedItem().equals(sortFieldOne.getSelectedItem()))
        {sortFieldTwo.setSelectedItem("None");}
    }//GEN-LAST:event_sortFieldTwoActionPerformed

    /**
     * The button's label is the toggle state: Play starts a new PlayMP3 and stores it in current,
     * Stop stops current and puts the label back.
     */
    private void previewButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_previewButtonActionPerformed
    {//GEN-HEADEREND:event_previewButtonActionPerformed
        if (previewButton.getText().equals("Play"))
        {
            previewButton.setText("Stop");
            current = new PlayMP3("PlayMP3");
            current.start();
        }
        else if (previewButton.getText().equals("Stop"))
        {
            current.stop();
            previewButton.setText("Play");
        }

    }//GEN-LAST:event_previewButtonActionPerformed

    /**
     * Plays the file named in the hidden filePath label on its own thread, so the window keeps
     * responding during playback.
     */
    class PlayMP3 extends Thread
    {

        public PlayMP3(String threadName)
        {
            super(threadName);
        }

        public void run()
        {
            try
            {
                preview = new MP3Preview();
                // Echoes the path to standard output before playing it.
                System.out.println(filePath.getText());
                preview.play(filePath.getText());
                // Resets the toggle once play returns, and also when play throws.
                previewButton.setText("Play");
            } catch (Exception e) {
                previewButton.setText("Play");
                // The error dialog is queued on the event dispatch thread, and it names the path
                // that failed.
                EventQueue.invokeLater(() -> JOptionPane.showMessageDialog(GUI.this,"MP3 "+filePath.getText()+" could not be played!"));
            }
        }
    }

    private void previewButtonItemStateChanged(ItemEvent evt)//GEN-FIRST:event_previewButtonItemStateChanged
                                                         //GEN-HEADEREND:event_previewButtonItemStateChanged
    {
    } //GEN-LAST:event_previewButtonItemStateChanged

    /**
     * Marks processing before the thread starts, so Cancel on the Manage tab can stop the save at
     * any point.
     */
    private void saveButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_saveButtonActionPerformed
                                                       //GEN-HEADEREND:event_saveButtonActionPerformed
    {
        processing = true;
        startMan = new WriteNewID3("WriteNewID3",this);
        startMan.start();
    } //GEN-LAST:event_saveButtonActionPerformed

    /**
     * Same start pattern as Save, so startMan always refers to the last Manage thread and Cancel
     * stops that one.
     */
    private void nextButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_nextButtonActionPerformed
                                                       //GEN-HEADEREND:event_nextButtonActionPerformed
    {
        processing = true;
        startMan = new StartManaging("StartManaging",this);
        startMan.start();
    }//GEN-LAST:event_nextButtonActionPerformed

    /**
     * Writes the form's title, artist, album, year and genre into the file named by filePath,
     * holding the Manage controls disabled for the duration.
     */
    class WriteNewID3 extends Thread
    {
        private GUI gui;
        public WriteNewID3(String threadName, GUI gui)
        {
            super(threadName);
            this.gui=gui;
        }

        public void run()
        {
            // Disabling the buttons first means no second save, search or playback can be started
            // while this write is running.
            saveButton.setEnabled(false);
            nextButton.setEnabled(false);
            nextButton.setText("Find Next MP3");
            browseManageButton.setEnabled(false);
            previewButton.setEnabled(false);

            // The five form values are copied into a fresh Info, and the selected genre goes in as
            // its String text.
            WriteID3 writer = new WriteID3();
            Info info = new Info();

            info.setTitle(jTextField1.getText());
            info.setArtist(jTextField2.getText());
            info.setAlbum(jTextField3.getText());
            info.setYear(jTextField4.getText());
            info.setGenre((String)genreList.getSelectedItem());

            // Takes the target path from the hidden filePath label and passes the frame along to
            // the writer as its third argument.
            writer.setInfo(filePath.getText(),info, gui);

            saveButton.setEnabled(true);
            nextButton.setEnabled(true);
            nextButton.setText("Find Next MP3");
            browseManageButton.setEnabled(true);
            previewButton.setEnabled(true);
            // processing is cleared last, once the controls are enabled again, so Cancel stays
            // active for the whole write.
            processing = false;
        }
    }

    /**
     * Runs one search step in the folder held by selFile, loading the next match into the form and
     * the path labels through Manage.startProg.
     */
    class StartManaging extends Thread
    {
        private GUI gui;

        public StartManaging(String threadName, GUI gui)
        {
            super(threadName);
            this.gui=gui;
        }

        public void run()
        {
            saveButton.setEnabled(false);
            nextButton.setEnabled(false);
            nextButton.setText("Find Next MP3");
            browseManageButton.setEnabled(false);
            previewButton.setEnabled(false);

            Manage mang = new Manage();
            // One flag per filter box in the order title, artist, album, year, genre; for example,
            // ticking only Artist and Year gives {0,1,0,1,0}.
            int[] interest = new int[5];
            // Same index order as interest, so fields[i] is the control matching flag i; index 4
            // is the genre combo box, not a text field.
            Object[] fields = new Object[5];

            fields[0]=jTextField1;
            fields[1]=jTextField2;
            fields[2]=jTextField3;
            fields[3]=jTextField4;
            fields[4]=genreList;

            // getSelectedObjects returns null for an unticked box and a non-null array for a
            // ticked one.
            if (titleBox.getSelectedObjects()!=null)
            {interest[0]=1;}

            if (artistBox.getSelectedObjects()!=null)
            {interest[1]=1;}

            if (albumBox.getSelectedObjects()!=null)
            {interest[2]=1;}

            if (yearBox.getSelectedObjects()!=null)
            {interest[3]=1;}

            if (genreBox.getSelectedObjects()!=null)
            {interest[4]=1;}

            // A false result takes the finished path: Next, Save and Play go off, Browse comes
            // back on, a Finished Searching dialog appears and the form is cleared. A true result
            // turns all four buttons back on for the loaded file.
            if (!(mang.startProg(selFile, interest, fields, filePath, filePath2, gui)))
            {
                nextButton.setEnabled(false);
                saveButton.setEnabled(false);
                previewButton.setEnabled(false);
                browseManageButton.setEnabled(true);
                initManageGUI();
            }
            else
            {
                saveButton.setEnabled(true);
                nextButton.setEnabled(true);
                browseManageButton.setEnabled(true);
                previewButton.setEnabled(true);
            }
            // Cleared on both paths, which ends the window in which Cancel acts.
            processing = false;
        }
    }

    /**
     * Shows Finished Searching and then blanks the Manage form: folder, four text fields, genre
     * set to the unknown entry, and both path labels reset to None.
     */
    private void initManageGUI()
    {
        JOptionPane.showMessageDialog(this,"Finished Searching");
        manageFolder.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField4.setText("");
        genreList.setSelectedItem("unknown");
        filePath.setText("None");
        filePath2.setText("None");
    }

    /**
     * Starts a new search from a chosen folder; an exception anywhere in the block is caught and
     * ends in initManageGUI, with its Finished Searching dialog and a blank form.
     */
    private void browseManageButtonActionPerformed(ActionEvent evt)
                                                                                         
    { 
        new Manage();
        // A new empty Vector replaces the static visited list in Manage before the new folder is
        // searched.
        Manage.visited=new Vector();
        try
            {
                JFileChooser fc = new JFileChooser(new File(""));
                fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                // A cancelled chooser leaves the folder, the form and the buttons as they were.
                if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
                    return;
                // This assigns the field selFile, which StartManaging reads.
                selFile = fc.getSelectedFile();
                manageFolder.setText(selFile.getAbsolutePath());
                nextButton.setEnabled(true);
                saveButton.setEnabled(true);
                nextButton.setText("Find Next MP3");
                // processing is set before the thread starts, so Cancel can stop this first search
                // as well.
                processing = true;
                startMan = new StartManaging("StartManaging",this);
                startMan.start();

            }
            catch(Exception e) {initManageGUI();}

    }

    /**
     * Sets up a move run: status label shown, bar hidden and at 0, mode set to MOVE, and then the
     * thread started.
     */
    private void moveButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_moveButtonActionPerformed
    {  
        searchingLabel.setText("Searching Tags");
        progressBar.setVisible(false);
        progressBar.setValue(0);
        // The mode must be stored before startOrg.start, since the thread reads copyOrMove when it
        // builds Main.
        copyOrMove = MOVE;
        searchingLabel.setVisible(true);
        searchText.setVisible(true);
        startOrg = new StartOrganising("OrganiseByMove",this);
        startOrg.start();
        // The Organise controls stay disabled until StartOrganising finishes and calls
        // initSearchGUI.
        disableAll();
        }//GEN-LAST:event_moveButtonActionPerformed

    /**
     * Mirror of sortFieldTwoActionPerformed: if this box now equals sortFieldTwo, sortFieldTwo
     * drops to None, so choosing Genre here while sortFieldTwo is on Genre leaves Genre and None.
     */
    private void sortFieldOneActionPerformed(ActionEvent evt)//GEN-FIRST:event_sortFieldOneActionPerformed
    {//GEN-HEADEREND:event_sortFieldOneActionPerformed

        if(sortFieldOne.getSelectedItem().equals(sortFieldTwo.getSelectedItem()))
        {
            sortFieldTwo.setSelectedItem("None");
        }

    }//GEN-LAST:event_sortFieldOneActionPerformed

    /**
     * Same setup as the Move handler, with the COPY mode and the thread name OrganiseByCopy.
     */
    private void copyButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_copyButtonActionPerformed
    {
        searchingLabel.setText("Searching Tags");
        progressBar.setVisible(false);
        progressBar.setValue(0);
        copyOrMove = COPY;
        searchingLabel.setVisible(true);
        searchText.setVisible(true);
        startOrg = new StartOrganising("OrganiseByCopy",this);
        startOrg.start();
        disableAll();
    }

    /**
     * Locks every Organise input and both buttons while a run is in progress; the Cancel button is
     * left enabled.
     */
    private void disableAll()
    {
        copyButton.setEnabled(false);
        moveButton.setEnabled(false);
        browseSource.setEnabled(false);
        browseTarget.setEnabled(false);
        sortFieldOne.setEnabled(false);
        sortFieldTwo.setEnabled(false);
        sourceFolder.setEnabled(false);
        targetFolder.setEnabled(false);
    }

    /**
     * Counterpart of disableAll, enabling the same eight controls.
     */
    private void enableAll()
    {
        copyButton.setEnabled(true);
        moveButton.setEnabled(true);
        browseSource.setEnabled(true);
        browseTarget.setEnabled(true);
        sortFieldOne.setEnabled(true);
        sortFieldTwo.setEnabled(true);
        sourceFolder.setEnabled(true);
        targetFolder.setEnabled(true);
    }


    /**
     * If the chooser returns no file, getAbsolutePath throws, the empty catch swallows it and the
     * source field keeps its earlier text.
     */
    private void browseSourceActionPerformed(ActionEvent evt)//GEN-FIRST:event_browseSourceActionPerformed
    {//GEN-HEADEREND:event_browseSourceActionPerformed
        try
        {
            JFileChooser fc = new JFileChooser(new File(""));
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.showOpenDialog(this);
            // This local shadows the field selFile, so choosing a source folder does not change
            // the folder the Manage tab searches.
            File selFile = fc.getSelectedFile();
            sourceFolder.setText((selFile.getAbsolutePath()));
            selFile = null;
        }
        catch(Exception e){}
        // Copy and Move are enabled only once both folder fields hold text; picking the source
        // while the target is still empty leaves them off.
        if ((sourceFolder.getText().length()>=1) && (targetFolder.getText().length()>=1))
        {enableAll();}
    }//GEN-LAST:event_browseSourceActionPerformed

    /**
     * Same as browseSourceActionPerformed, filling the target field instead; its local selFile
     * also shadows the field.
     */
    private void browseTargetActionPerformed(ActionEvent evt)//GEN-FIRST:event_browseTargetActionPerformed
    {//GEN-HEADEREND:event_browseTargetActionPerformed
        try
        {
            JFileChooser fc = new JFileChooser(new File(""));
            fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fc.showOpenDialog(this);
            File selFile = fc.getSelectedFile();
            targetFolder.setText((selFile.getAbsolutePath()));
            selFile = null;
        }
        catch(Exception e) {}
        if ((sourceFolder.getText().length()>=1) && (targetFolder.getText().length()>=1))
        {enableAll();}
    }//GEN-LAST:event_browseTargetActionPerformed

    /**
     * Builds and shows the frame on the event dispatch thread.
     */
    public static void main(String args[])
    {
        java.awt.EventQueue.invokeLater(new Runnable() 
            {
                public void run()
                {
                    new GUI().setVisible(true);
                }
            });
    }

    /**
     * Hands the Organise settings to Main, waits for its constructor to return, then shows a
     * summary and resets the tab.
     */
    class StartOrganising extends Thread
    {
        private GUI gui;

        public StartOrganising(String threadName,GUI gui)
        {
            super(threadName);
            this.gui=gui;
        }

        public void run()
        {
            // The sort fields go in as list indices, Title 0, Artist 1, Album 2, Year 3, Genre 4,
            // and for sortFieldTwo None is 5; for example, folders by Artist with no sub-folders
            // passes 1 and 5.
            Main mn = new Main(
                    sourceFolder.getText(),
                    targetFolder.getText(),
                    sortFieldOne.getSelectedIndex(),
                    sortFieldTwo.getSelectedIndex(),
                    copyOrMove, progressBar,
                    searchText,
                    searchingLabel,
                    gui);
            // The bar is set to full once Main returns, whatever value it held before.
            progressBar.setValue(100);
            // The summary uses the counters Main holds after construction; for example,
            // totalMp3Counter 40 and fileCounter 5 with mp3FileCounter 38 reports 45 total files
            // found and 38 unique MP3 files organised.
            if (mn.mp3FileCounter != 0)
                {
                    JOptionPane.showMessageDialog(gui,"Organising Completed!"
                                                              +"\n\n"
                                                              + (mn.totalMp3Counter+mn.fileCounter)+
                                                              " total files found"
                                                              +"\n"
                                                              + ""+mn.mp3FileCounter+
                                                              " total unique MP3 files organised"
                                                              +"\n\n"
                                                              + "MP3s organised from:\n"
                                                              + ""
                                                              +sourceFolder.getText()
                                                              +"\n\n"
                                                              + "to:\n"
                                                              + ""
                                                              +targetFolder.getText());
                }
            else
            {

                // With mp3FileCounter at 0 the dialog reports the total only and states that
                // nothing was copied or moved.
                JOptionPane.showMessageDialog(gui,"Organising Completed!"
                                                          +"\n\n"
                                                          + ""+(mn.totalMp3Counter+mn.fileCounter)+
                                                          " total files found"
                                                          +"\n"
                                                          +"No unique MP3 files found"
                                                          +"\n\n"
                                                          +"No MP3s were copied/moved!");
            }
            // Runs after the dialog closes, so the tab keeps its final state until the user
            // acknowledges the summary.
            initSearchGUI();
        }
    }
    /**
     * Folder chosen on the Manage tab; written by browseManageButtonActionPerformed and read by
     * every StartManaging run, including those started from Find Next.
     */
    File selFile = null;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenu aboutMenu;
    private JCheckBox albumBox;
    private JCheckBox artistBox;
    private JButton browseManageButton;
    private JButton browseSource;
    private JButton browseTarget;
    private JButton copyButton;
    /**
     * Hidden label holding the current MP3 path, read by PlayMP3 and WriteNewID3 and passed to
     * Manage.startProg.
     */
    private JLabel filePath;
    /**
     * Visible label at the same position as filePath, also passed to Manage.startProg.
     */
    private JLabel filePath2;
    private JCheckBox genreBox;
    /**
     * Cancel button on the Organise tab.
     */
    private JButton jButton1;
    /**
     * Cancel button on the Manage tab.
     */
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane2;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JRadioButton jRadioButton1;
    private JTabbedPane jTabbedPane1;
    private JTabbedPane jTabbedPane2;
    private JTabbedPane jTabbedPane3;
    /**
     * jTextField1 to jTextField4 hold title, artist, album and year, in the order StartManaging
     * and WriteNewID3 use.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    /**
     * Filled with ID3Tag.genres in the constructor; StartManaging passes it to Manage as
     * fields[4].
     */
    private JComboBox genreList;
    private JTextField manageFolder;
    private JButton moveButton;
    private JButton nextButton;
    private JButton previewButton;
    private JProgressBar progressBar;
    private JButton saveButton;
    private JLabel searchText;
    private JLabel searchingLabel;
    /**
     * Holds Title to Genre; its selected index is the folder sort key handed to Main.
     */
    private JComboBox sortFieldOne;
    private JLabel sortFieldOneLabel;
    /**
     * Holds Title to Genre and then None at index 5; its selected index is the sub-folder sort key
     * handed to Main.
     */
    private JComboBox sortFieldTwo;
    private JLabel sortFieldTwoLabel;
    private JTextField sourceFolder;
    private JTextField targetFolder;
    private JCheckBox titleBox;
    private JCheckBox yearBox;
    // End of variables declaration//GEN-END:variables

}
