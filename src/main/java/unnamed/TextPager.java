/*
 * Shows wrapped text with a typewriter reveal. lineIndex and charIndex mark how far the text is
 * shown, update moves that point one character at a time, and paint draws earlier lines whole and
 * the current line up to charIndex. In page mode the lines are split into pages of linesPerPage,
 * and the reveal halts at each page end until advancePage is called. In line mode every line is
 * drawn, and the view scrolls to keep the current line visible.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextPager extends Widget {
    private int alignment;
    private String[] lines;
    private boolean clipped;
    private int color = 0xFFFFFF;
    private int charIndex;
    private int scrollOffset;
    private int lineIndex;
    private int visibleRows;
    private int linesPerPage;
    private int pageIndex;
    private int pageCount;
    private boolean lineMode;
    private int holdFrames;
    private int frameCounter;

    public TextPager(String[] lines, int width, int height) {
        // Example: a height of 60 with a 12-pixel font gives 5 rows.
        visibleRows = (height << 0) / Fonts.font.getHeight();
        // setLines reads getHeight, so the size must be set first.
        setSize(width, height);
        setLines(lines);
        holdFrames = 0;        
    }
    
    public TextPager(String text, int width, int height) {
        this(MathUtil.wrapText(text, Fonts.font, '|', width), width, height);
    }

    private void setLines(String[] value) {
        lines = value;
        // getContentHeight reads lines, so the assignment above has to come first.
        if (getHeight() >= getContentHeight()) {
            pageCount = 1;
            linesPerPage = value.length;
        } else {
            // Each page holds as many whole rows as fit, and the page count is rounded up.
            // Example: 12 lines, height 60 and font 12 give 5 lines per page and 3 pages, the last
            // holding 2.
            linesPerPage = (getHeight() << 0) / Fonts.font.getHeight();
            pageCount = value.length / linesPerPage;
            if ((value.length % linesPerPage) != 0) {
                ++pageCount;
            }
        }
        charIndex = lineIndex = pageIndex = scrollOffset = 0;
    }        

    public final void setText(String text) {
       setLines(MathUtil.wrapText(text, Fonts.font, '|', getWidth()));
    }        

    public final void setAlignment(int value) {
        alignment = value;
    }  
    
    public final void setLineMode(boolean value) {
        lineMode = value;
    } 
    
    private void nextLine() {
        charIndex = 0;
        lineIndex = MathUtil.min(lines.length - 1, lineIndex + 1);
    }

    private void nextChar() {
        charIndex = MathUtil.min(lines[lineIndex].length(), charIndex + 1);
    }    
    
    public final int getContentHeight() {
        return lines.length * Fonts.font.getHeight();
    }        
    
    public final void goToEnd() {
        pageIndex = pageCount - 1;
        lineIndex = lines.length - 1;
        charIndex = lines[lineIndex].length();
    }        

    public final void setClipped(boolean value) {
        clipped = value;
    }        

    public final void setHoldFrames(int frames) {
        holdFrames = frames;
    }        

    public final void setColor(int value) {
        color = value;
    }        

    private boolean atLineEnd() {
        if (charIndex >= lines[lineIndex].length()) {
            return true;
        } else {
            return false;
        }
    }
    
    private boolean atPageEnd() {
        if (lineMode == false) {
            if (lineIndex >= lines.length - 1 || (lineIndex % linesPerPage) >= linesPerPage - 1) {            
                return true;
            }                
        } else {
            if (lineIndex >= lines.length - 1) return true;
        }
        return false;
    }    
    
    private boolean atLastPage() {
        return pageIndex >= pageCount - 1;
    }    

    public final void advancePage() {
        // Three cases: on the last page, reveal everything; with the page fully shown, move to the
        // start of the next page; otherwise show the rest of the current page at once.
        if (atLastPage()) {
            goToEnd();                
        } else if (atPageEnd() && atLineEnd()) {
            if (!atLastPage()) {
                ++pageIndex;
                charIndex = 0;
                lineIndex = pageIndex * linesPerPage;
            }
        } else {
            lineIndex = pageIndex * linesPerPage + linesPerPage - 1;
            charIndex = lines[lineIndex].length();            
        }
    }        

    public final boolean isDone() {
        return (atLineEnd() && atPageEnd() && atLastPage());
    }        

    public final void paint(Graphics2 g) {
        if (isVisible()) {
            String[] rows = lines;
            int color2 = color;
            int x = getX();
            int y = getY();
            int firstLineInPage = pageIndex * linesPerPage;
            int lastLineInPage = MathUtil.min(rows.length, firstLineInPage + linesPerPage);
            int rowHeight = Fonts.font.getHeight();
            int align = alignment;
            Rect old = g.getClip(null);
            // Unless clipped is set, drawing is clipped to the widget box widened by 10 pixels.
            // For top-centered text, x is the center, so the box is centered on it. The old clip
            // is restored at the end.
            if (clipped == false) {
                if (alignment == (Graphics.TOP | Graphics.HCENTER)) {
                    g.clipRect(x - ((getWidth() + 10) / 2), y, getWidth() + 10, getHeight());
                } else {
                    g.clipRect(x, y, getWidth() + 10, getHeight());
                }
            } else {
                g.setClip(old);
            }
            // Line mode draws from the first line, shifted up by scrollOffset rows; page mode
            // draws only the current page, placed from its first row.
            if (lineMode == true) {
                g.setColor(color2);
                for (int i = 0; i < lines.length; i++) {
                    if (i < lineIndex) {
                        g.drawString(
                            rows[i], 
                            x, 
                            y + (i * rowHeight) - ((scrollOffset * Fonts.font.getHeight())),
                            align
                        );
                    } else if (i == lineIndex) {
                        g.drawString(
                            rows[i].substring(0, charIndex), 
                            x, 
                            y + (i * rowHeight) - ((scrollOffset * Fonts.font.getHeight())),
                            align
                        );
                    }
                }  
            } else {
                g.setColor(color2);
                for (int i = firstLineInPage; i < lastLineInPage; ++i) {
                    if (i < lineIndex) {
                        g.drawString(
                            rows[i], 
                            x, 
                            y + (i - firstLineInPage) * rowHeight, 
                            align
                        );
                    } else if (i == lineIndex) {
                        g.drawString(
                            rows[i].substring(0, charIndex), 
                            x, 
                            y + (i - firstLineInPage) * rowHeight,
                            align
                        );
                    }                
                }
            }
            g.setClip(old);
        }        
    }    

    public final void update() {
        // With updating off, or in line mode, the reveal advances on every call; otherwise it
        // waits out holdFrames.
        if (isUpdatable() == false || lineMode == true) {
            if (!isDone()) {
                if (atLineEnd()) {
                    if (!atPageEnd()) {
                        nextLine();
                    }                    
                } else {
                    nextChar();
                }
            }
            if (lineIndex >= visibleRows) {
                if (scrollOffset == lineIndex - visibleRows) {
                    ++scrollOffset;
                }
            }
        } else {
            // Advances one step every holdFrames + 1 calls: with holdFrames 2, two calls only
            // count and the third advances.
            if (frameCounter < holdFrames) {
                ++frameCounter;
            } else {
                frameCounter = 0;
                if (!isDone()) {
                    if (atLineEnd()) {
                        // At a page end the reveal stops here; only advancePage moves it on.
                        if (!atPageEnd()) {
                            nextLine();
                        }                    
                    } else {
                        nextChar();
                    }
                }
            }
        }
    }
}
