package app.reader.pager.callback;

import java.util.List;

import app.reader.pager.model.ReadPage;

/** Takes the pages of each chapter that the pager lays out. */
public interface PageCollector {
    void collect(List<ReadPage> pages);
}
